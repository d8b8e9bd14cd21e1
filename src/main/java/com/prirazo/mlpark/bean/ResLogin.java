/*
 * Login reply. LoginActivity reads the token from the nested Data object.
 */
package com.prirazo.mlpark.bean;

public class ResLogin extends ResBase<ResLogin> {
    public String AccessToken;
}
