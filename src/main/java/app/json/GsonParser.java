package app.json;

import c.c.d.Gson;
import c.c.d.JsonIOException;
import c.c.d.JsonSyntaxException;
import c.c.d.d0.TypeToken;
import c.c.d.e0.JsonReader;
import c.c.d.e0.JsonToken;
import c.c.d.e0.MalformedJsonException;

import h.r.c.Intrinsics;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.util.Objects;

/**
 * This reads a whole string as exactly one JSON value of the requested class.
 */
public final class GsonParser implements JsonParser {
    public final Gson gson;

    public GsonParser(Gson gson) {
        Intrinsics.e(gson, "gson");
        this.gson = gson;
    }

    @Override
    public <T> T fromJson(String json, Class<?> clazz) {
        Intrinsics.e(json, "json");
        Intrinsics.e(clazz, "clazz");
        Gson gson = this.gson;
        Objects.requireNonNull(gson);
        StringReader reader = new StringReader(json);
        JsonReader jsonReader = new JsonReader(reader);
        boolean lenient = gson.i;
        jsonReader.f = lenient;
        boolean isEmpty = true;
        jsonReader.f = true;
        Object result;
        try {
            jsonReader.G0();
            // isEmpty is cleared only after the first token is read, so an EOF before that point
            // means the input had no content.
            isEmpty = false;
            result = gson.b(new TypeToken<>(clazz)).a(jsonReader);
        } catch (EOFException e) {
            // An empty document yields null; a truncated one is an error.
            if (!isEmpty) {
                throw new JsonSyntaxException(e);
            }
            result = null;
        } catch (IllegalStateException e) {
            throw new JsonSyntaxException(e);
        } catch (IOException e) {
            throw new JsonSyntaxException(e);
        } catch (AssertionError e) {
            throw new AssertionError("AssertionError (GSON 2.8.5): " + e.getMessage(), e);
        } finally {
            jsonReader.f = lenient;
        }
        // The trailing check runs only for a non-null result. Any extra content after the value
        // raises JsonIOException.
        if (result != null) {
            try {
                if (jsonReader.G0() != JsonToken.END_DOCUMENT) {
                    throw new JsonIOException("JSON document was not fully consumed.");
                }
            } catch (MalformedJsonException e) {
                throw new JsonSyntaxException(e);
            } catch (IOException e) {
                throw new JsonIOException(e);
            }
        }
        // T is erased, so this cast checks nothing. A T that does not match clazz fails later,
        // where the caller uses the value.
        return (T) result;
    }
}
