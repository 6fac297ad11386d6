package com.jetbrains.beans;

// The result of a certificate chain validation.
public class AlgorithmParams {
}
