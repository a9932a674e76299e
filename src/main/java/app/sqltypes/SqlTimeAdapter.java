/*
 * Converts java.sql.Time to and from JSON strings in the 12-hour "hh:mm:ss a" pattern, such as
 * "03:07:09 PM". JSON null maps to Java null both ways, and FACTORY supplies the adapter only for
 * java.sql.Time.
 */
package app.sqltypes;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class SqlTimeAdapter extends TypeAdapter<Time> {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            return type.getRawType() == java.sql.Time.class ? (TypeAdapter<T>) new SqlTimeAdapter() : null;
        }
    };

    /**
     * Only time fields are parsed, so a value read back falls on 1970-01-01 in the default time
     * zone. The AM/PM text follows the default locale.
     */
    public final DateFormat format = new SimpleDateFormat("hh:mm:ss a");

    public SqlTimeAdapter() {
    }

    @Override
    public Time read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String timeAsString = in.nextString();
        try {
            // Parsing holds the adapter lock because the SimpleDateFormat is shared and keeps
            // mutable state.
            synchronized (this) {
                java.util.Date date = format.parse(timeAsString);
                return new Time(date.getTime());
            }
        } catch (ParseException e) {
            // A parse failure surfaces as JsonSyntaxException carrying the text and the JSON path.
            throw new JsonSyntaxException("Failed parsing '" + timeAsString
                    + "' as SQL Time; at path " + in.getPreviousPath(), e);
        }
    }

    @Override
    public void write(JsonWriter out, Time value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }

        String timeAsString;
        synchronized (this) {
            timeAsString = format.format(value);
        }
        out.value(timeAsString);
    }
}
