/*
 * ActiveAndroid row holding one set of form values per venue. The full constructor sets all nine
 * columns and the getters read them back. There are no setters, so a change means saving a new
 * record.
 */
package cz.mitalor.mpizza.dbmodels;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * The customer's data last entered in the cart form for a venue (Wac), filled in again on the
 * next order. Wac is unique, so saving a new record for the venue replaces the old one.
 */
@Table(name = "OrderDataRecords")
public class OrderDataRecord extends Model {

    /**
     * The unique group becomes a SQLite UNIQUE constraint with ON CONFLICT REPLACE. Saving a
     * second row with the same Wac deletes the old row and inserts the new one, so the surviving
     * row gets a new id. SQLite lets several rows hold a null Wac.
     */
    @Column(name = "Wac", onUniqueConflicts = Column.ConflictAction.REPLACE, uniqueGroups = {"wac"})
    private String wac;

    @Column(name = "FirstName")
    private String firstName;

    @Column(name = "LastName")
    private String lastName;

    @Column(name = "Street")
    private String street;

    @Column(name = "City")
    private String city;

    @Column(name = "Phone")
    private String phone;

    @Column(name = "Email")
    private String email;

    @Column(name = "Additional")
    private String additional;

    /**
     * Stored like the other columns and read through isPreferOnlinePayment; a record made with the
     * empty constructor holds false.
     */
    @Column(name = "PreferOnlinePayment")
    private boolean preferOnlinePayment;

    /**
     * ActiveAndroid needs the no-argument constructor.
     */
    public OrderDataRecord() {
    }

    public OrderDataRecord(String wac, String firstName, String lastName, String street, String city,
                           String phone, String email, String additional, boolean preferOnlinePayment) {
        this.wac = wac;
        this.firstName = firstName;
        this.lastName = lastName;
        this.street = street;
        this.city = city;
        this.phone = phone;
        this.email = email;
        this.additional = additional;
        this.preferOnlinePayment = preferOnlinePayment;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getStreet() {
        return street;
    }

    public String getCity() {
        return city;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getAdditional() {
        return additional;
    }

    public boolean isPreferOnlinePayment() {
        return preferOnlinePayment;
    }
}
