/*
 * Holds the database name and, for each of four tables, its CREATE TABLE statement plus the table
 * and column names the helpers use to build SQL. Each table name appears twice, once inside the
 * literal CREATE statement and once in the matching TABLE constant, and the two must agree.
 * onUpgrade drops tables by the constant, so a mismatch leaves the old table in place and the
 * following CREATE fails because that table already exists.
 */
package com.galmenex.isminesmasi.databases;

public class DatabaseStatikler {
    //Veritabanı Adı
    public static final String VERITABANI = "AHBK_DB";

    //ISIMLER_TABLOSU
    public static final String CREATE_TABLE_ISIMLER="CREATE TABLE isimler(id INTEGER PRIMARY KEY AUTOINCREMENT,isim TEXT,ebceddegeri INTEGER NOT NULL,dil TEXT,durum INTEGER NOT NULL ,favori INTEGER NOT NULL)";
    /**
     * Used in DROP TABLE and in queries, so it must equal the name in CREATE_TABLE_ISIMLER.
     */
    public static final String ISIMLER_TABLE="isimler";
    //kolonlar
    public static final String ISIMLER_ID="id";
    public static final String ISIMLER_ISIM="isim";
    public static final String ISIMLER_EBCED="ebceddegeri";
    public static final String ISIMLER_DIL="dil";
    public static final String ISIMLER_DURUM="durum";
    public static final String ISIMLER_FAVORI="favori";
    //ISIMLER_TABLOSU_BİTİŞ



    //ESMALAR_TABLOSU
    public static final String CREATE_TABLE_ESMALAR="CREATE TABLE esmaulhusna(id INTEGER PRIMARY KEY AUTOINCREMENT,onek TEXT,esma TEXT,arapcasi TEXT,ebceddegeri INTEGER,yildizi TEXT,gunu TEXT,siralama INTEGER,ozet INTEGER,aciklama TEXT,etiket TEXT,dil TEXT,durum INTEGER,favori INTEGER,bildirim INTEGER,zikir_onek TEXT )";
    /**
     * EsmalarHelper reads SELECT * columns by position, and that order follows
     * CREATE_TABLE_ESMALAR, not the order of the constants below. Inserting or moving a column in
     * that statement shifts every index from 0 to 15.
     */
    public static final String ESMALAR_TABLE="esmaulhusna";
    //kolonlar
    public static final String ESMALAR_ID="id";
    public static final String ESMALAR_ESMA="esma";
    public static final String ESMALAR_ARAPCASI="arapcasi";
    public static final String ESMALAR_EBCEDDEGERI="ebceddegeri";
    public static final String ESMALAR_OZET="ozet";
    public static final String ESMALAR_ACIKLAMA="aciklama";
    public static final String ESMALAR_ETIKET="etiket";
    public static final String ESMALAR_YILDIZI="yildizi";
    public static final String ESMALAR_ONEK="onek";
    public static final String ESMALAR_ZIKIR_ONEK="zikir_onek";
    public static final String ESMALAR_GUNU="gunu";
    public static final String ESMALAR_SIRALAMA="siralama";
    public static final String ESMALAR_DIL="dil";
    public static final String ESMALAR_DURUM="durum";
    public static final String ESMALAR_FAVORI="favori";
    public static final String ESMALAR_BILDIRIM="bildirim";

    //ESMALAR_TABLOSU_BİTİŞ
    // ZİKİR GEÇMİŞİ
    public static final String CREATE_TABLE_ZIKIR_GECMISI="CREATE TABLE zikirgecmisi(id INTEGER PRIMARY KEY AUTOINCREMENT,esmaid INTEGER NOT NULL,tarih TEXT,sure INTEGER NOT NULL)";
    /**
     * esmaid and sure are NOT NULL integers, and no REFERENCES clause ties esmaid to another
     * table.
     */
    public static final String ZIKIR_GECMISI_TABLE="zikirgecmisi";

    //kolonlar
    public static final String ZIKIR_GECMISI_ID="id";
    public static final String ZIKIR_GECMISI_ESMAID="esmaid";
    public static final String ZIKIR_GECMISI_TARIH="tarih";
    /**
     * The constant name differs from the stored column name, which is sure.
     */
    public static final String ZIKIR_GECMISI_ZIKIR_SURESI="sure";

    //SIK SORULAN SORULAR
    public static final String CREATE_TABLE_SSS="CREATE TABLE sikcasorulansorular(id INTEGER PRIMARY KEY AUTOINCREMENT,soru TEXT,cevap TEXT,dil TEXT,durum INTEGER NOT NULL)";
    /**
     * durum is the only column in this table declared NOT NULL.
     */
    public static final String SSS_TABLE="sikcasorulansorular";
    //kolonlar
    public static final String SSS_ID="id";
    public static final String SSS_SORU="soru";
    public static final String SSS_CEVAP="cevap";
    public static final String SSS_DIL="dil";
    public static final String SSS_DURUM="durum";

}
