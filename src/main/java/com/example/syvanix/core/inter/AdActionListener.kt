/*
 * A single listener type with every AdActionListener2 and AdActionListener1 callback, adding none
 * of its own.
 */
package com.example.syvanix.core.inter

interface AdActionListener: AdActionListener2
