/*
 * Handles java.sql.Timestamp by delegating to the Gson instance's adapter for java.util.Date.
 * Timestamps therefore use the same format that instance applies to plain dates.
 */
package app.sqltypes;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

public class SqlTimestampAdapter extends TypeAdapter<Timestamp>{
    final static public TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            if (type.getRawType() == java.sql.Timestamp.class) {
                // Looked up on the Gson instance at creation time, so a date format configured on
                // that Gson is used here.
                TypeAdapter<Date> dateTypeAdapter = gson.getAdapter(java.util.Date.class);
                return (TypeAdapter<T>) new SqlTimestampAdapter(dateTypeAdapter);
            } else {
                return null;
            }
        }
    };
    public final TypeAdapter<java.util.Date> dateAdapter;

    public SqlTimestampAdapter(TypeAdapter<java.util.Date> dateAdapter) {
        this.dateAdapter = dateAdapter;
    }

    @Override
    public Timestamp read(JsonReader in) throws IOException {
        // Null from the date adapter stays null. Otherwise only the millisecond value is carried
        // into the new Timestamp.
        java.util.Date date = dateAdapter.read(in);
        return (date != null) ? new Timestamp(date.getTime()) : null;
    }

    @Override
    public void write(JsonWriter out, Timestamp value) throws IOException {
        // Timestamp extends java.util.Date, so it is passed straight to the date adapter.
        dateAdapter.write(out, value);
    }
}
