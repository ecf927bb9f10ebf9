/*
 * Holds user data in two shapes that share one class. One is account credentials: name, email and
 * password. The other is a device record: model, IP, brand, device, host, manufacturer, product,
 * id and location. Each constructor fills only its own group, so the other group's fields stay
 * null unless they are set later through the setters.
 */
package com.rensatra.nxgjsgcl.Beans;

public class UserBean {
    private String Name;
    private String email;
    private String password;
    private String MODEL;
    private String IP;
    private String BRAND;
    private String DEVICE;
    private String HOST;
    private String MANUFACTURER;
    private String PRODUCT;
    private String ID;

    /**
     * Device constructor: assigns the nine device fields in parameter order, while Name, email and
     * password stay null.
     */
    public UserBean(String MODEL, String IP, String BRAND, String DEVICE, String HOST, String MANUFACTURER, String PRODUCT, String ID, String location) {
        this.MODEL = MODEL;
        this.IP = IP;
        this.BRAND = BRAND;
        this.DEVICE = DEVICE;
        this.HOST = HOST;
        this.MANUFACTURER = MANUFACTURER;
        this.PRODUCT = PRODUCT;
        this.ID = ID;
        this.location = location;
    }

    /**
     * Declared between the constructors, but it has no initializer, so it is null until the device
     * constructor or setLocation assigns it.
     */
    private String location;

    /**
     * Credentials constructor: the device fields and location remain null.
     */
    public UserBean(String name, String email, String password) {
        this.Name = name;
        this.email = email;
        this.password = password;
    }


    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Returns the password exactly as it was stored by the constructor or setter.
     */
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getMODEL() {
        return MODEL;
    }

    public void setMODEL(String MODEL) {
        this.MODEL = MODEL;
    }

    public String getIP() {
        return IP;
    }

    public void setIP(String IP) {
        this.IP = IP;
    }

    public String getBRAND() {
        return BRAND;
    }

    public void setBRAND(String BRAND) {
        this.BRAND = BRAND;
    }

    public String getDEVICE() {
        return DEVICE;
    }

    public void setDEVICE(String DEVICE) {
        this.DEVICE = DEVICE;
    }

    public String getHOST() {
        return HOST;
    }

    public void setHOST(String HOST) {
        this.HOST = HOST;
    }

    public String getMANUFACTURER() {
        return MANUFACTURER;
    }

    public void setMANUFACTURER(String MANUFACTURER) {
        this.MANUFACTURER = MANUFACTURER;
    }

    public String getPRODUCT() {
        return PRODUCT;
    }

    public void setPRODUCT(String PRODUCT) {
        this.PRODUCT = PRODUCT;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
