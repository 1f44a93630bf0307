// Stand-in for the Microsoft speech SDK (no Azure service, no native library here): the
// properties of a result; a property not set reads as "".
package com.microsoft.cognitiveservices.speech;

import java.util.EnumMap;
import java.util.Map;

public final class PropertyCollection {
    private final Map<PropertyId, String> values = new EnumMap<>(PropertyId.class);

    PropertyCollection() {
    }

    void setProperty(PropertyId id, String value) {
        values.put(id, value);
    }

    public String getProperty(PropertyId id) {
        return values.getOrDefault(id, "");
    }
}
