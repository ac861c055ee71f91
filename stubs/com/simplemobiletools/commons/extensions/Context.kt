// Stand-in for the Simple Mobile Tools commons extensions (not served): the two the file browser calls.
package com.simplemobiletools.commons.extensions

import android.content.Context
import android.os.Environment
import android.widget.Toast

/** The storage root path. */
fun Context.o(): String = Environment.getExternalStorageDirectory().absolutePath

fun Context.toast(id: Int) = Toast.makeText(this, id, Toast.LENGTH_SHORT).show()
