/*
 * Plain data holder for one fare record, keyed by cab id, city id and cab category id. It holds
 * the minimum distance and its fare, the per-km fare, and the per-minute ride and waiting fares,
 * along with the category name.
 */
package org.obsano.models;

public class CabFaresModel {

    int cab_id;
    int city_id;
    int cab_category_id;
    /**
     * Distances and fares are kept as strings, as received, so callers must parse them before
     * doing arithmetic, and a value that is not a number will only fail there.
     */
    String minimum_kms;
    String minimum_kms_fare;
    String per_kms_fare;
    String per_mint_ride_fare;
    String per_mint_waiting_fare;
    /**
     * Stored alongside cab_category_id, and nothing in the class keeps the two in agreement.
     */
    String cab_category_name;

    public String getCab_category_name() {
        return cab_category_name;
    }

    public void setCab_category_name(String cab_category_name) {
        this.cab_category_name = cab_category_name;
    }

    public int getCab_id() {
        return cab_id;
    }

    public void setCab_id(int cab_id) {
        this.cab_id = cab_id;
    }

    public int getCity_id() {
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public int getCab_category_id() {
        return cab_category_id;
    }

    public void setCab_category_id(int cab_category_id) {
        this.cab_category_id = cab_category_id;
    }

    public String getMinimum_kms() {
        return minimum_kms;
    }

    public void setMinimum_kms(String minimum_kms) {
        this.minimum_kms = minimum_kms;
    }

    public String getMinimum_kms_fare() {
        return minimum_kms_fare;
    }

    public void setMinimum_kms_fare(String minimum_kms_fare) {
        this.minimum_kms_fare = minimum_kms_fare;
    }

    public String getPer_kms_fare() {
        return per_kms_fare;
    }

    public void setPer_kms_fare(String per_kms_fare) {
        this.per_kms_fare = per_kms_fare;
    }

    public String getPer_mint_ride_fare() {
        return per_mint_ride_fare;
    }

    public void setPer_mint_ride_fare(String per_mint_ride_fare) {
        this.per_mint_ride_fare = per_mint_ride_fare;
    }

    public String getPer_mint_waiting_fare() {
        return per_mint_waiting_fare;
    }

    public void setPer_mint_waiting_fare(String per_mint_waiting_fare) {
        this.per_mint_waiting_fare = per_mint_waiting_fare;
    }


}
