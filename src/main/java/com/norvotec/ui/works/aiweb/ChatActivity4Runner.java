/*
 * Packages a target callback object and an opcode into a Runnable whose run method calls one
 * static step of AIWebChatActivity.AnonymousClass4 for that target. Both values are fixed when the
 * runner is built, so the same instance always runs the same step. Most opcodes, and any
 * unexpected value, end in finishUpdate.
 */
package com.norvotec.ui.works.aiweb;

// Runs one of the callback's UI steps, chosen by opcode.
public final class ChatActivity4Runner implements Runnable
{
    @Override
    public final void run() {
        // Only opcodes 0, 2, 4, 6 and 8 reach distinct handlers; 1, 3, 5 and 7 call finishUpdate
        // like the default. For example, opcode 6 calls handleParseError.
        switch (this.opcode){
            case 0:
                AIWebChatActivity.AnonymousClass4.handleFailure(target);
                break;
            case 1:
                AIWebChatActivity.AnonymousClass4.finishUpdate(target);
                break;
            case 2:
                AIWebChatActivity.AnonymousClass4.handleErrorResponse(target);
                break;
            case 3:
                AIWebChatActivity.AnonymousClass4.finishUpdate(target);
                break;
            case 4:
                AIWebChatActivity.AnonymousClass4.handleEmptyBody(target);
                break;
            case 5:
                AIWebChatActivity.AnonymousClass4.finishUpdate(target);
                break;
            case 6:
                AIWebChatActivity.AnonymousClass4.handleParseError(target);
                break;
            case 7:
                AIWebChatActivity.AnonymousClass4.finishUpdate(target);
                break;
            case 8:
                AIWebChatActivity.AnonymousClass4.handleComplete(target);
                break;
            // Any opcode below 0 or above 8 lands here and calls finishUpdate instead of failing.
            default:
                AIWebChatActivity.AnonymousClass4.finishUpdate(target);
        }
    }

    /**
     * The target is stored as given, with no null check, and is only used when run is called.
     */
    public ChatActivity4Runner(AIWebChatActivity.AnonymousClass4 target, int opcode)
    {
        this.opcode = opcode;
        this.target = target;
    }

    public final int opcode;
    public final AIWebChatActivity.AnonymousClass4 target;
}
