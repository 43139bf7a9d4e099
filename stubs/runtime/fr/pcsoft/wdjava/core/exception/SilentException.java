// Stand-in for the missing runtime: an error that ends a procedure without a report.
package fr.pcsoft.wdjava.core.exception;

public class SilentException extends RuntimeException {}
