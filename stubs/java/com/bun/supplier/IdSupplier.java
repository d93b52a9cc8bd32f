// Stand-in for the MSA device-id SDK's IdSupplier.
package com.bun.supplier;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();
}
