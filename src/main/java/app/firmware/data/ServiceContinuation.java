package app.firmware.data;

import coroutines.ContinuationStep;

public final class ServiceContinuation extends ContinuationStep {
    public Object result;
    public int resumeState;
    public FirmwareUseCase owner;

    public final FirmwareUseCase body;

    public ServiceContinuation(FirmwareUseCase useCase, ContinuationStep continuation) {
        super(continuation);
        this.body = useCase;
    }

    @Override
    public final Object invokeStep(Object obj) {
        this.result = obj;
        // Sets the top bit of resumeState, keeps the lower bits, and then re-enters invoke
        // with this step.
        this.resumeState |= Integer.MIN_VALUE;
        return this.body.invoke(this);
    }
}
