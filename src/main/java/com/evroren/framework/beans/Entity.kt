package com.evroren.framework.beans

import java.io.Serializable

abstract class Entity : Serializable {
    abstract fun getEntityUuid(): String
}
