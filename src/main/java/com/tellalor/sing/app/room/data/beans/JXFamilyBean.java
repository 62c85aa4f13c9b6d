/*
 * Serializable holder of four string values: a name and three values labelled day, month and
 * total. Every field starts as null and is stored exactly as given, with no parsing into numbers.
 */
package com.tellalor.sing.app.room.data.beans;

import java.io.Serializable;

public class JXFamilyBean implements Serializable {

    private String Name;
    private String CvDay;
    private String CvMonth;
    private String CvTotal;


    public String getName() {
        return Name;
    }

    public String getCvDay() {
        return CvDay;
    }

    public String getCvMonth() {
        return CvMonth;
    }

    public String getCvTotal() {
        return CvTotal;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setCvDay(String cvDay) {
        CvDay = cvDay;
    }

    public void setCvMonth(String cvMonth) {
        CvMonth = cvMonth;
    }

    public void setCvTotal(String cvTotal) {
        CvTotal = cvTotal;
    }
}
