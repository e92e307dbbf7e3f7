/*
 * Holds payment configuration as static final String constants: partner id, seller account, a
 * PKCS8 private key and the service public key. Compile-time constants are inlined where they are
 * used, so those callers must be rebuilt after a value changes.
 */
package com.veltevan.datingtreasure.helper;

public final class Keys {

	// 商户PID
	public static final String DEFAULT_PARTNER = "";
	// 商户收款账号
	public static final String DEFAULT_SELLER = "";
	// 商户私钥，pkcs8格式
	public static final String PRIVATE = "";
	// 支付宝公钥
	public static final String PUBLIC = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCnxj/9qwVfgoUh/y2W89L6BkRAFljhNhgPdyPuBV64bfQNN1PjbCzkIM6qRdKBoLPXmKKMiFYnkd6rAoprih3/PrQEB/VsW8OoM8fxn67UDYuyBTqA23MML9q1+ilIZwBC2AQ2UBVOrFXfFl75p6/B5KsiNG9zpgmLCUYuLkxpLQIDAQAB";
}
