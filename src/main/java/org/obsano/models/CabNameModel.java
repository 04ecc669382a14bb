/*
 * Plain data holder pairing a cab id with a cab name, with getters and setters.
 */
package org.obsano.models;

public class CabNameModel {

    int cab_id;
    String cab_name;

    public String getCab_name() {
        return cab_name;
    }

    public void setCab_name(String cab_name) {
        this.cab_name = cab_name;
    }

    public int getCab_id() {
        return cab_id;
    }

    public void setCab_id(int cab_id) {
        this.cab_id = cab_id;
    }

}
