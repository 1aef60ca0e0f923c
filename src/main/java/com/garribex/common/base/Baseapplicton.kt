/*
 * Declares an empty class with no members, constructor parameters or behaviour.
 */
package com.garribex.common.base

class Baseapplicton
