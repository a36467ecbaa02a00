package util

/** Parses a JSON text; throws com.google.gson.JsonParseException when it is not JSON. */
fun parseJson(json: String): ParsedJson = ParsedJson.parse(json)
