/*
 * Pairs a non-null file with a visibility flag, and both can be changed after construction.
 */
package com.garribex.common.bean

import java.io.File

class ConsultationNeedsPhotoBean(var isShow: Boolean , var file: File)
