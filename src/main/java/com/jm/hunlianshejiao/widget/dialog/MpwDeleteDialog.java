package com.jm.hunlianshejiao.widget.dialog;

/**
 * Type of SingleShowAct's unused dialog field; nothing builds or shows it. The delete
 * confirmations in use are MpwDeleteDialog2 and MpwDeleteDialog3.
 */
public class MpwDeleteDialog {
}
