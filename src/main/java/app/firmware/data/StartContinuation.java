package app.firmware.data;

import coroutines.ContinuationStep;

public final class StartContinuation extends ContinuationStep {
    public Object result;
    public int resumeState;
    public FirmwareRepository owner;

    public final FirmwareRepository body;

    public StartContinuation(FirmwareRepository repository, ContinuationStep continuation) {
        super(continuation);
        this.body = repository;
    }

    @Override
    public final Object invokeStep(Object obj) {
        this.result = obj;
        // Sets the top bit of resumeState, keeps the lower bits, and then re-enters invoke() with
        // this step.
        this.resumeState |= Integer.MIN_VALUE;
        return this.body.invoke(this);
    }

}
