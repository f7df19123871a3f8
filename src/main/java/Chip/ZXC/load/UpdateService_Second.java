package Chip.ZXC.load;

/**
 * The second of the two download services that DialogStartEX and DialogStartRE alternate, so
 * that two downloads can run: the same download as UpdateService_Start.
 */
public class UpdateService_Second extends UpdateService_Start {
}
