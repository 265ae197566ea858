/*
 * Holds one OptionChainResource read from the JSON key "Model", exposed only through a getter.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

public class Model {
    @SerializedName("Model")
    private OptionChainResource optionChainResource = null;

    public OptionChainResource getOptionChainResource(){
        return optionChainResource;
    }
}
