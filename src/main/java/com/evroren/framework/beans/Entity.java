/*
 * Subclasses must supply getEntityUuid, and their fields must be serializable too.
 */
package com.evroren.framework.beans;

import java.io.Serializable;

public abstract class Entity implements Serializable {
    public abstract String getEntityUuid();
}
