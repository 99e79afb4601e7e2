package com.lanritec.pegarules.pub.clipboard;

/** Stand-in for the host platform's record, which the code only passes along. */
public class ClipboardPage {
}
