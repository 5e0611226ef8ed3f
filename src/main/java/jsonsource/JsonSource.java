/*
 * Contract for serializable objects that can render themselves as a JSONObject.
 */
package jsonsource;

import java.io.Serializable;

import org.json.JSONObject;

public interface JsonSource extends Serializable {
    JSONObject toJson();
}
