/*
 * SMS code reply that adds nothing to the ResBase envelope.
 */
package com.prirazo.mlpark.bean;

public class ResSmsCode extends ResBase<ResSmsCode> {
}
