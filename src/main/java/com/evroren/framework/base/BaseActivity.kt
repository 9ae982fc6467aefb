/*
 * An empty AppCompatActivity subclass that BackFragmentActivity extends; it adds no behaviour.
 */
package com.evroren.framework.base

import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity()
