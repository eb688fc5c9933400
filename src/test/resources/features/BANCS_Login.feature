Feature: Logging in to BaNCS and the REST examples

  Scenario Outline: Log in to BaNCS as a configured user
    Given Login into the application as "<user>"

    Examples:
      | user  |
      | User1 |
      | User2 |

  Scenario: The REST examples
    Given Example restassured get Type
    And Example post method
