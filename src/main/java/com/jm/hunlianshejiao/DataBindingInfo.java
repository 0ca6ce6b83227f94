/*
 * Empty class whose only role is to carry the BindingBuildInfo annotation for data binding.
 */
package com.jm.hunlianshejiao;

import android.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingInfo {}
