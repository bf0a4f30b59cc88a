/*
 * Packages a WebAppInterface.AnonymousClass1 callback and an opcode into a Runnable whose run
 * method calls one static step on that callback. Opcodes 0 to 10 are mapped, and any other value
 * falls back to finishUpdate. The pair is final, so each instance always runs one fixed step. It
 * matches ChatActivity4Runner in shape, but its numbering differs, and it adds invalid-data and
 * cancelled steps.
 */
package com.norvotec.ui.works.aiweb;

// Runs one of the web interface callback's UI steps, chosen by opcode.
public final class WebAppInterfaceRunner implements Runnable {
    @Override
    public final void run() {
        // Opcodes 2, 3, 7 and 9 all call finishUpdate, like the default. Only 0, 1, 4, 5, 6, 8 and
        // 10 reach distinct handlers; for example, 10 calls handleCancelled.
        switch (this.opcode){
            case 0:
                AIWebChatActivity.WebAppInterface.AnonymousClass1.handleFailure(target);
                break;
            case 1:
                AIWebChatActivity.WebAppInterface.AnonymousClass1.handleErrorResponse(target);
                break;
            case 2:
                AIWebChatActivity.WebAppInterface.AnonymousClass1.finishUpdate(target);
                break;
            case 3:
                AIWebChatActivity.WebAppInterface.AnonymousClass1.finishUpdate(target);
                break;
            case 4:
                AIWebChatActivity.WebAppInterface.AnonymousClass1.handleEmptyBody(target);
                break;
            case 5:
                AIWebChatActivity.WebAppInterface.AnonymousClass1.handleParseError(target);
                break;
            case 6:
                AIWebChatActivity.WebAppInterface.AnonymousClass1.handleInvalidData(target);
                break;
            case 7:
                AIWebChatActivity.WebAppInterface.AnonymousClass1.finishUpdate(target);
                break;
            case 8:
                AIWebChatActivity.WebAppInterface.AnonymousClass1.handleComplete(target);
                break;
            case 9:
                AIWebChatActivity.WebAppInterface.AnonymousClass1.finishUpdate(target);
                break;
            case 10:
                AIWebChatActivity.WebAppInterface.AnonymousClass1.handleCancelled(target);
                break;
            // Values below 0 or above 10 end here rather than throwing.
            default:
                AIWebChatActivity.WebAppInterface.AnonymousClass1.finishUpdate(target);
        }
    }

    /**
     * The argument order is target then opcode, as in ChatActivity4Runner.
     */
    public WebAppInterfaceRunner(AIWebChatActivity.WebAppInterface.AnonymousClass1 target, int opcode)
    {
        this.opcode = opcode;
        this.target = target;
    }

    public final int opcode;
    public final AIWebChatActivity.WebAppInterface.AnonymousClass1 target;
}
