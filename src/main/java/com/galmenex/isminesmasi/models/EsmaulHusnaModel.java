/*
 * Plain data holder for one esma record, with ten text fields and six int fields, each read and
 * written by a matching getter and setter that stores or returns the value unchanged, with no
 * checks. In the shown views an instance comes from an EsmalarHelper lookup and its fields are
 * copied into TextViews: arapcasi, esma, onek, aciklama or ozet as headings and text, gunu and
 * yildizi as zikir details, and ebceddegeri as the zikir amount. The favori field decides the star
 * icon, and any value above 0 counts as a favourite.
 */
package com.galmenex.isminesmasi.models;

public class EsmaulHusnaModel {
    /**
     * Text fields stay null until a setter runs; the getters then return null and toString prints
     * the word null for them.
     */
    private String esma,arapcasi,yildizi,gunu,ozet,aciklama,etiket,dil,onek,zikir_onek;
    /**
     * Int fields start at 0, which for favori means not a favourite; the shown views write 1 or 0
     * back through EsmalarHelper.UpdateEsmaFavori rather than through setFavori.
     */
    private int id,ebceddegeri, siralama,durum,favori,bildirim;

    @Override
    public String toString() {
        // Lists every field as name=value for logging, with text values in single quotes, text
        // fields first and then the ints.
        return "EsmaulHusnaModel{" +
                "esma='" + esma + '\'' +
                ", arapcasi='" + arapcasi + '\'' +
                ", yildizi='" + yildizi + '\'' +
                ", gunu='" + gunu + '\'' +
                ", ozet='" + ozet + '\'' +
                ", aciklama='" + aciklama + '\'' +
                ", etiket='" + etiket + '\'' +
                ", dil='" + dil + '\'' +
                ", onek='" + onek + '\'' +
                ", zikir_onek='" + zikir_onek + '\'' +
                ", id=" + id +
                ", ebceddegeri=" + ebceddegeri +
                ", siralama=" + siralama +
                ", durum=" + durum +
                ", favori=" + favori +
                ", bildirim=" + bildirim +
                '}';
    }

    public String getZikir_onek() {
        return zikir_onek;
    }

    public void setZikir_onek(String zikir_onek) {
        this.zikir_onek = zikir_onek;
    }

    public int getFavori() {
        return favori;
    }

    public void setFavori(int favori) {
        this.favori = favori;
    }

    public int getBildirim() {
        return bildirim;
    }

    public void setBildirim(int bildirim) {
        this.bildirim = bildirim;
    }

    public String getEsma() {
        return esma;
    }

    public void setEsma(String esma) {
        this.esma = esma;
    }

    public String getArapcasi() {
        return arapcasi;
    }

    public void setArapcasi(String arapcasi) {
        this.arapcasi = arapcasi;
    }

    public String getYildizi() {
        return yildizi;
    }

    public void setYildizi(String yildizi) {
        this.yildizi = yildizi;
    }

    public String getGunu() {
        return gunu;
    }

    public void setGunu(String gunu) {
        this.gunu = gunu;
    }

    public String getOzet() {
        return ozet;
    }

    public void setOzet(String ozet) {
        this.ozet = ozet;
    }

    public String getAciklama() {
        return aciklama;
    }

    public void setAciklama(String aciklama) {
        this.aciklama = aciklama;
    }

    public String getEtiket() {
        return etiket;
    }

    public void setEtiket(String etiket) {
        this.etiket = etiket;
    }

    public String getDil() {
        return dil;
    }

    public void setDil(String dil) {
        this.dil = dil;
    }

    public String getOnek() {
        return onek;
    }

    public void setOnek(String onek) {
        this.onek = onek;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getEbceddegeri() {
        return ebceddegeri;
    }

    public void setEbceddegeri(int ebceddegeri) {
        this.ebceddegeri = ebceddegeri;
    }

    public int getSiralama() {
        return siralama;
    }

    public void setSiralama(int siralama) {
        this.siralama = siralama;
    }

    public int getDurum() {
        return durum;
    }

    public void setDurum(int durum) {
        this.durum = durum;
    }
}
