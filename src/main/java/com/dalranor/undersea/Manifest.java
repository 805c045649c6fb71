package com.dalranor.undersea;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
    /**
     * Holds this app's permission names, each prefixed with the package name.
     */
    public static final class permission {
        public static final String C2D_MESSAGE="com.dalranor.undersea.permission.C2D_MESSAGE";
    }
}
