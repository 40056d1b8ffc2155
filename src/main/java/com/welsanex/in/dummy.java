/*
 * Empty entry point; running main does nothing.
 */
package com.welsanex.in;

public class dummy {

	public static void main(String[] args) {
	}
}
