/*
 * Codes that tell a posted result (1) apart from a posted progress update (2).
 */
package net.telrario.advancedasynctask;

interface Messages {
	int MESSAGE_POST_RESULT  = 0x1;
	int MESSAGE_POST_PROGRESS = 0x2;
}
