package com.galmenex.isminesmasi.libs;

/**
 * Declared as a field type in AhbkDataDownloading, which parses with org.json itself.
 */
public class JSONParser {
}
