/*
 * Declares one operation: turning a JSON string into an object of a given class, with the result
 * type chosen by the caller.
 */
package app.json;

public interface JsonParser {
    <T> T fromJson(String json, Class<?> clazz);
}
