/*
 * Checks whether java.sql is present and, if it is, exposes the SQL date and time factories;
 * otherwise every factory field stays null. Java runs static initializers in textual order, so the
 * first block sets SQL_AVAILABLE before the second block reads it.
 */
package app.sqltypes;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.DefaultDateTypeAdapter.DateType;

public final class SqlTypeAdapters {
    public static final boolean SQL_AVAILABLE;
    static {
        boolean sqlAvailable = false;
        try {
            // Loading the class by name means a runtime without java.sql throws
            // ClassNotFoundException here instead of failing this class's loading.
            Class.forName("java.sql.Date");
            sqlAvailable = true;
        } catch (ClassNotFoundException ignored) {

        }
        SQL_AVAILABLE = sqlAvailable;
    }

    public static DateType<? extends java.util.Date> DATE_FACTORY;

    public static DateType<? extends java.util.Date> TIMESTAMP_FACTORY ;

    public static TypeAdapterFactory SQL_DATE_ADAPTER_FACTORY ;

    public static TypeAdapterFactory SQL_TIME_ADAPTER_FACTORY;

    public static TypeAdapterFactory SQL_TIMESTAMP_ADAPTER_FACTORY ;

    static {
        if (SQL_AVAILABLE) {
            // Gson's DateType parses into a java.util.Date, and deserialize rewraps its
            // milliseconds as the SQL subtype.
            DATE_FACTORY = new DateType<java.sql.Date>(java.sql.Date.class) {
                @Override
                public java.sql.Date deserialize(java.util.Date date) {
                    return new java.sql.Date(date.getTime());
                }
            };

            TIMESTAMP_FACTORY = new DateType<java.sql.Timestamp>(java.sql.Timestamp.class) {
                @Override
                public java.sql.Timestamp deserialize(java.util.Date date) {
                    return new java.sql.Timestamp(date.getTime());
                }
            };

            SQL_DATE_ADAPTER_FACTORY = SqlDateAdapter.FACTORY;
            SQL_TIME_ADAPTER_FACTORY = SqlTimeAdapter.FACTORY;
            SQL_TIMESTAMP_ADAPTER_FACTORY = SqlTimestampAdapter.FACTORY;
        } else {
            // Callers must check these fields for null before registering them.
            DATE_FACTORY = null;
            TIMESTAMP_FACTORY = null;
            SQL_DATE_ADAPTER_FACTORY = null;
            SQL_TIME_ADAPTER_FACTORY = null;
            SQL_TIMESTAMP_ADAPTER_FACTORY = null;
        }
    }
}
