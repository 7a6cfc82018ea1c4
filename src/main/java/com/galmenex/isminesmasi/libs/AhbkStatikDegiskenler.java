/*
 * Holds shared string constants: the settings file name, two key names and API endpoint URLs, each
 * built once at class initialisation by appending a path to BASE_URL.
 */
package com.galmenex.isminesmasi.libs;

public class AhbkStatikDegiskenler {
        public static String AYARLAR_FILE = "genel_ayarlar";
        private static String BASE_URL = "http://app.example/api/";
        public static String GUNCELLEME_KONTROL = "update";
        public static String VERITABANI_KONTROL = "veritabani";
        public static String ESMA_LISTESI = BASE_URL+"esmalar/listele/s1";
        public static String ISIM_LISTESI = BASE_URL+"isimler/listele/s1";
        public static String GUNCELLEME_URL = BASE_URL+"update/database/";
        public static String SSS_LISTESI = BASE_URL+"sss/listele/s1";
}
