/*
 * Gson deserializer that turns a two-element JSON array, a name string followed by an object, into
 * a ServicePair holding that name and a ServiceData built from the object's fields. Any other JSON
 * shape throws IllegalStateException.
 */
package com.evlarix.authenticatorapp.data.services;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ServicePairDeserializer implements JsonDeserializer<ServicePair> {
    @Override
    public ServicePair deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        if(json instanceof JsonArray) {
            JsonArray jsonArray = (JsonArray) json;
            JsonElement key = jsonArray.get(0);
            String name = key.getAsString();
            // Only indexes 0 and 1 are read, so extra elements are ignored, and an array with
            // fewer than two elements fails in JsonArray.get.
            JsonElement value = jsonArray.get(1);
            JsonObject valueJson = value.getAsJsonObject();
            List<String> tfa = new ArrayList<>();

            // The tfa and keywords arrays and the domain string are required, and each array
            // element must be a primitive readable as a string.
            JsonArray tfaJson = valueJson.getAsJsonArray("tfa");
            for (JsonElement tfaEl : tfaJson){
                tfa.add(tfaEl.getAsString());
            }
            List<String> keywords = new ArrayList<>();
            JsonArray keywordsJson = valueJson.getAsJsonArray("keywords");
            for (JsonElement keywordEl : keywordsJson){
                keywords.add(keywordEl.getAsString());
            }
            String domain = valueJson.get("domain").getAsString();
            JsonElement documentationEl = valueJson.get("documentation");
            // documentation is optional and becomes an empty string when absent. For example,
            // {"domain":"d","tfa":["totp"],"keywords":[]} yields ServiceData("d", [totp], [], "").
            String documentation = "";
            if (documentationEl != null){
                documentation = documentationEl.getAsString();
            }
            ServiceData serviceData = new ServiceData(domain, tfa, keywords, documentation);
            Objects.requireNonNull(name);
            return new ServicePair(name, serviceData);
        }
        else {
            throw new IllegalStateException("Not a JSON Array: " + json);
        }
    }
}
