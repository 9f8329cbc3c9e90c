/*
 * Gson-mapped pizzeria details: name, address, city, a gps string, postal code and wac. Equality
 * and hashing use wac alone, so two entries with the same wac match whatever their other fields
 * hold, and two entries with a null wac are equal.
 */
package cz.mitalor.mpizza.models;

import com.google.gson.annotations.SerializedName;

public class Pizzeria {
    @SerializedName("jmeno")
    String name;
    @SerializedName("adresa")
    String address;
    @SerializedName("mesto")
    String city;
    @SerializedName("gps")
    String gps;
    @SerializedName("psc")
    String postalCode;
    String wac;

    public String getName() { return name; }
    public String getAddress() {
        return address;
    }
    public String getCity() {
        return city;
    }
    public String getGps() {
        return gps;
    }
    public String getPostalCode() {
        return postalCode;
    }
    public String getWac() {
        return wac;
    }

    @Override
    public String toString() {
        return "Pizzeria{" +
                " name='" + name + '\'' +
                ", address='" + address + '\'' +
                ", city='" + city + '\'' +
                ", gps='" + gps + '\'' +
                ", postalCode='" + postalCode + '\'' +
                ", wac='" + wac + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && getClass() == obj.getClass()) {
                // A null wac equals only another null wac.
                return wac != null ? wac.equals(((Pizzeria) obj).wac) : ((Pizzeria) obj).wac == null;
            }

            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // A null wac hashes to 0, which agrees with equals treating all null wacs as equal.
        return wac != null ? wac.hashCode() : 0;
    }
}
