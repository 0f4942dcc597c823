// Stand-in for Firebase Remote Config's checked exception that ConfigStore.parseList declares.
package errors;

public class ConfigException extends Exception {
}
