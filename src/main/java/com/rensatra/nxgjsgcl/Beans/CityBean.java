package com.rensatra.nxgjsgcl.Beans;

/**
 * A city with a branch where a withdrawal cheque can be picked up.
 */
public class CityBean {
    private String cityName;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
