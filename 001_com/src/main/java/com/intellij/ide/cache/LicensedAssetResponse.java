package com.intellij.ide.cache;

import com.intellij.data.source.DataProvider;

// The licence server's answer about a signed-in account's licensed assets.
public class LicensedAssetResponse extends DataProvider {
}
