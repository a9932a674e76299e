/*
 * Converts java.sql.Date to and from JSON strings in the "MMM d, yyyy" pattern, such as "Jan 5,
 * 2020". JSON null and Java null map to each other in both directions, and FACTORY hands Gson this
 * adapter only for java.sql.Date.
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
import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class SqlDateAdapter extends TypeAdapter<Date> {
    public final static TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // Returning null for other raw types lets Gson try its other factories. Each matching
            // request gets a new adapter with its own formatter.
            return type.getRawType() == java.sql.Date.class ? (TypeAdapter<T>) new SqlDateAdapter() : null;
        }
    };
    public final DateFormat format;

    public SqlDateAdapter() {
        // Month names follow the JVM default locale at construction time, so text written under
        // one default locale may fail to parse under another.
        format = new SimpleDateFormat("MMM d, yyyy");
    }
    @Override public void write(JsonWriter jsonWriter, Date value) throws IOException {
        if (value == null) {
            jsonWriter.nullValue();
            return;
        }

        String dateFormatAsString;
        // SimpleDateFormat keeps mutable state, so format and parse both lock on the adapter.
        synchronized (this) {
            dateFormatAsString = format.format(value);
        }
        jsonWriter.value(dateFormatAsString);
    }

    @Override public Date read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        String dateAsString = jsonReader.nextString();
        try {
            java.util.Date utilDate;
            synchronized (this) {
                utilDate = format.parse(dateAsString);
            }
            return new Date(utilDate.getTime());
        } catch (ParseException e) {
            // Unparseable text becomes a JsonSyntaxException that names the value and its JSON
            // path, with the ParseException as cause.
            throw new JsonSyntaxException("Failed parsing '" + dateAsString
                    + "' as SQL Date; at path " + jsonReader.getPreviousPath(), e);
        }
    }
}
