package com.jetbrains.crypto.beans;

// The source of the trusted certificates and revocation lists that a chain is validated against.
public class SignatureScheme {
}
