/*
 * Plain data holder for a city's id and name, tagged with the cab id it was listed for.
 */
package org.obsano.models;

public class CityModel {

    int cab_id;
    int city_name_id;
    String city_name;

    public int getCity_name_id() {
        return city_name_id;
    }

    public void setCity_name_id(int city_name_id) {
        this.city_name_id = city_name_id;
    }

    public int getCab_id() {
        return cab_id;
    }

    public void setCab_id(int cab_id) {
        this.cab_id = cab_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

}
