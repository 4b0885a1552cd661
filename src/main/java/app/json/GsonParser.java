package app.json;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;

/**
 * This reads a whole string as exactly one JSON value of the requested class.
 */
public final class GsonParser implements JsonParser {
    public final Gson gson;

    public GsonParser(Gson gson) {
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.gson = gson;
    }

    @Override
    public <T> T fromJson(String json, Class<?> clazz) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        // This is Gson's own fromJson: an empty document yields null, and content left after the
        // value raises JsonIOException.
        Object result = this.gson.fromJson(json, (Type) clazz);
        // T is erased, so this cast checks nothing. A T that does not match clazz fails later,
        // where the caller uses the value.
        return (T) result;
    }
}
