package com.galmenex.isminesmasi.models;

/**
 * Holds one zikir history row: the esma it was said for, when, and how many times (sure).
 */
public class ZikirGecmisiModel {
    private String tarih;
    private int id,esmaid,sure;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getEsmaid() {
        return esmaid;
    }

    public void setEsmaid(int esmaid) {
        this.esmaid = esmaid;
    }

    public String getTarih() {
        return tarih;
    }

    public void setTarih(String tarih) {
        this.tarih = tarih;
    }

    public int getSure() {
        return sure;
    }

    public void setSure(int sure) {
        this.sure = sure;
    }
}
