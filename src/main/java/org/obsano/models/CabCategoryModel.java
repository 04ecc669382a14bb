/*
 * Plain data holder linking a cab category's id and name to a cab id and a city id.
 */
package org.obsano.models;

public class CabCategoryModel {

    /**
     * Fields are package-private, so code in this package can set them directly without going
     * through the setters.
     */
    int cab_id;
    int city_name_id;
    String cab_category_name;
    int cab_category_id;

    public int getCab_id() {
        return cab_id;
    }

    public void setCab_id(int cab_id) {
        this.cab_id = cab_id;
    }

    public int getCity_name_id() {
        return city_name_id;
    }

    public void setCity_name_id(int city_name_id) {
        this.city_name_id = city_name_id;
    }

    public int getCab_category_id() {
        return cab_category_id;
    }

    public void setCab_category_id(int cab_category_id) {
        this.cab_category_id = cab_category_id;
    }

    public String getCab_category_name() {
        return cab_category_name;
    }

    public void setCab_category_name(String cab_category_name) {
        this.cab_category_name = cab_category_name;
    }
}
