/*
 * Holds one saved address as text, filled by Utils.parseList through reflection. For each key of a
 * server row, the public setter named "set" plus the key, ignoring case, receives the value, so
 * renaming a setter drops that key. Fields whose keys are absent stay null. parseList finds
 * setters with getMethods, so inherited setters are found too, and CartAddressListModel, which
 * extends this class, is filled by the same ones.
 */
package com.pack.markzon.model;

/**
 * One saved address of the customer. Every field is text as the server sends it; the street may hold
 * two lines.
 */
public class AddressListModel {
    /**
     * The id that save and remove requests send as customer_address_id, such as "A1".
     */
    String customer_address_id;
    String firstname;
    String lastname;
    String telephone;
    /**
     * May hold newlines: saveAddress joins its two street fields with "\n", and a stored street
     * can have three lines.
     */
    String street;
    String city;
    String region;
    /**
     * Saves send region_id from the REGIONID extra, not from a form field.
     */
    String region_id;
    String country_id;
    String postcode;
    /**
     * The default flags are kept as text; no boolean parsing happens in this class.
     */
    String is_default_billing;
    String is_default_shipping;

    public String getCustomer_address_id() {
        return customer_address_id;
    }

    public void setCustomer_address_id(String customer_address_id) {
        this.customer_address_id = customer_address_id;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getRegion_id() {
        return region_id;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
    }

    public String getCountry_id() {
        return country_id;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getIs_default_billing() {
        return is_default_billing;
    }

    public void setIs_default_billing(String is_default_billing) {
        this.is_default_billing = is_default_billing;
    }

    public String getIs_default_shipping() {
        return is_default_shipping;
    }

    public void setIs_default_shipping(String is_default_shipping) {
        this.is_default_shipping = is_default_shipping;
    }
}
